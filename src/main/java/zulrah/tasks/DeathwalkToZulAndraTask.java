package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Travelling to Zul-Andra (death)", priority = Integer.MAX_VALUE - 5, blocking = true)
public class DeathwalkToZulAndraTask extends ZulrahTask {

    @Inject
    public DeathwalkToZulAndraTask(SquireZulrahConfig config, SquireZulrah plugin, Client client) {
        super(config, plugin, client, TaskState.TRANSPORTING_ZULRAH);
    }

    // Walks to Zul-Andra until the priestess who holds the lost items is near.
    @Override
    public boolean execute() {
        if (NPCs.getNearest(NPC_ID) != null) {
            zulrah.setState(TaskState.COLLECTING_ZULRAH);
            return true;
        }
        if (Movement.shouldWalk()) {
            Movement.walkTo(TraverseToZulAndraTask.destination);
        }
        return true;
    }
}
