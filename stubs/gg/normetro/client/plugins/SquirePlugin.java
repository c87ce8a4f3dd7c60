/* Stand-in for the host's plug-in base class: a Guice module that builds the tasks, the task runner and the event registrations. */
package gg.normetro.client.plugins;

import com.google.inject.Binder;
import com.google.inject.Injector;
import com.google.inject.Module;
import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.plugins.fw.TaskManager;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import net.runelite.client.eventbus.EventBus;

public abstract class SquirePlugin implements Module
{
	private final List<Object> registered = new ArrayList<>();
	private EventBus eventBus;
	private TaskManager manager;
	private Instant started;
	private boolean paintDisabled;

	protected abstract void onStart();

	protected abstract void onStop();

	protected abstract Class<?>[] tasks();

	@Override
	public void configure(Binder binder)
	{
		bindSelf(binder, getClass());
	}

	private <T> void bindSelf(Binder binder, Class<T> type)
	{
		binder.bind(type).toInstance(type.cast(this));
	}

	public final void start(Injector injector)
	{
		List<Task> created = new ArrayList<>();
		for (Class<?> type : tasks())
		{
			created.add(Task.class.cast(injector.getInstance(type)));
		}
		manager = new TaskManager(created);
		eventBus = injector.getInstance(EventBus.class);
		registered.add(this);
		for (Task task : created)
		{
			if (task.getClass().getAnnotation(TaskDesc.class).register())
			{
				registered.add(task);
			}
		}
		for (Object subscriber : registered)
		{
			eventBus.register(subscriber);
		}
		started = Instant.now();
		onStart();
	}

	public final void stop()
	{
		onStop();
		for (Object subscriber : registered)
		{
			eventBus.unregister(subscriber);
		}
		registered.clear();
	}

	public Instant getStarted()
	{
		return started;
	}

	public TaskManager getManager()
	{
		return manager;
	}

	public boolean isPaintDisabled()
	{
		return paintDisabled;
	}

	public void setPaintDisabled(boolean paintDisabled)
	{
		this.paintDisabled = paintDisabled;
	}
}
