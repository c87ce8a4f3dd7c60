/* Stand-in for the chat message types that the plug-in reads. */
package net.runelite.api;

public enum ChatMessageType
{
	GAMEMESSAGE
}
