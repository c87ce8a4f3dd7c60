/* Stand-in for the host's mark on config interfaces. */
package net.runelite.client.config;

public interface Config
{
}
