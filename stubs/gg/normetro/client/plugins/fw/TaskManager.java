/* Stand-in for the host's task runner: one pass over the tasks per game tick, highest priority first. */
package gg.normetro.client.plugins.fw;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TaskManager
{
	private final List<Task> tasks;
	private String currentTask;

	public TaskManager(List<? extends Task> tasks)
	{
		List<Task> sorted = new ArrayList<>(tasks);
		// List.sort is stable, so tasks of equal priority keep their given order.
		sorted.sort(Comparator.comparingInt((Task task) -> desc(task).priority()).reversed());
		this.tasks = Collections.unmodifiableList(sorted);
	}

	private static TaskDesc desc(Task task)
	{
		return task.getClass().getAnnotation(TaskDesc.class);
	}

	public void tick()
	{
		for (Task task : tasks)
		{
			if (task.sleepTicks > 0)
			{
				task.sleepTicks--;
				continue;
			}
			boolean acted;
			try
			{
				acted = task.run();
			}
			catch (RuntimeException e)
			{
				System.err.println("Task " + desc(task).name() + " failed: " + e);
				continue;
			}
			if (acted)
			{
				currentTask = desc(task).name();
				if (desc(task).blocking())
				{
					return;
				}
			}
		}
	}

	/** The name of the task that acted last, or null before any has. */
	public String getCurrentTask()
	{
		return currentTask;
	}
}
