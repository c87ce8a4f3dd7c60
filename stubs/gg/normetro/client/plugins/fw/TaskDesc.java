/* Stand-in for the host's task annotation: a task's name, its rank, and whether it ends the pass or listens to events. */
package gg.normetro.client.plugins.fw;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface TaskDesc
{
	String name();

	/** Higher runs first. */
	int priority() default 0;

	/** When the task acts, the rest of the pass is skipped. */
	boolean blocking() default false;

	/** The task is registered on the EventBus. */
	boolean register() default false;
}
