package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.unethicalite.api.entities.Players;

@TaskDesc(name = "Attacking Zulrah", priority = 1)
public class AttackZulrahTask extends BaseZulrahTask {

    @Inject
    protected AttackZulrahTask(ZulrahTracker context, Client client, SquireZulrahConfig config) {
        super(context, client, config);
    }

    @Override
    public boolean performTask() {
        NPC npc = context.getNpc();
        if (npc == null || Players.getLocal().getInteracting() == npc) {
            return false;
        }
        npc.interact("Attack");
        return true;
    }
}
