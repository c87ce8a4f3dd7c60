/* Stand-in for the host's plug-in description annotation. */
package net.runelite.client.plugins;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface PluginDescriptor
{
	/**
	 * RuneLite's has further elements too, like hidden.
	 */
	String name();

	String description();

	String[] tags() default {};

	boolean enabledByDefault() default true;
}
