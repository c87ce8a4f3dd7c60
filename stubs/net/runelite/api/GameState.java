/* Stand-in for the client's states that the plug-in reads. */
package net.runelite.api;

public enum GameState
{
	LOADING
}
