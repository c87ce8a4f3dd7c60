/* Stand-in for the host's task base class: a task acts in run() and can sit out ticks with sleep(). */
package gg.normetro.client.plugins.fw;

public abstract class Task
{
	/** Ticks this task still sits out; the TaskManager counts it down. */
	int sleepTicks;

	public Task()
	{
	}

	/** Acts on the game if the task applies now; true when it did something. */
	public abstract boolean run();

	protected void sleep(int ticks)
	{
		sleepTicks = ticks;
	}
}
