package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;
import net.unethicalite.api.widgets.Prayers;

@TaskDesc(
        name = "Walking to bank (death)",
        priority = Integer.MAX_VALUE - 5,
        blocking = true
)
public class DeathwalkToBankTask extends ZulrahTask {
    private static int[] constants;

    static {
        initConstants();
    }

    @Override
    public boolean execute() {
        if (this.isSet(this.isInRegion() ? 1 : 0)) {
            return constants[0] != 0;
        }
        if (this.isSet(Bank.isOpen() ? 1 : 0)) {
            return constants[0] != 0;
        }
        BankLocation nearest = BankLocation.getNearest();
        if (isNull(nearest)) {
            return constants[0] != 0;
        }
        final WorldPoint worldPoint = Players.getLocal().getWorldLocation();
        if (this.isSet(nearest.getArea().contains2D(worldPoint) ? 1 : 0)) {
            return constants[0] != 0;
        }
        if (this.isSet(Prayers.anyActive() ? 1 : 0)) {
            Prayers.disableAll();
            return constants[1] != 0;
        }
        if (this.isSet(Movement.shouldWalk() ? 1 : 0)) {
            Movement.walkTo(nearest.getArea());
        }
        return constants[1] != 0;
    }

    private static boolean isNull(Object a) {
        return a == null;
    }

    private boolean isSet(int a) {
        if (a != 0) {
            return true;
        }
        return false;
    }

    @Inject
    public DeathwalkToBankTask(final SquireZulrahConfig squireZulrahConfig, final SquireZulrah squireZulrah, final Client client) {
        super(squireZulrahConfig, squireZulrah, client, TaskState.BANKING);
    }

    private static void initConstants() {
        (DeathwalkToBankTask.constants = new int[2])[0] = (0x35 ^ 0x65) & ~(0xff ^ 0xaf);
        DeathwalkToBankTask.constants[1] = " ".length();
    }
}
