/* Stand-in for the host's event posted when a game variable changes. */
package net.runelite.api.events;

public class VarbitChanged
{
	private final int varpId;

	public VarbitChanged(int varpId)
	{
		this.varpId = varpId;
	}

	public int getVarpId()
	{
		return varpId;
	}
}
