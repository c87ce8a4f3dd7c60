package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;
import net.unethicalite.api.widgets.Prayers;

@TaskDesc(
        name = "Opening bank for zulrah teleport",
        priority = Integer.MAX_VALUE - 2,
        blocking = true
)
public class OpenBankTeleportTask extends ZulrahTask {
    private static int[] constants;

    static {
        initConstants();
    }

    @Inject
    public OpenBankTeleportTask(final SquireZulrahConfig squireZulrahConfig, final SquireZulrah squireZulrah, final Client client) {
        super(squireZulrahConfig, squireZulrah, client, TaskState.BANKING);
    }

    @Override
    public boolean execute() {
        if (this.isNotNull(Inventory.getFirst(OpenBankTeleportTask.constants[2]))) {
            this.zulrah.setState(TaskState.TRANSPORTING_ZULRAH);
            return OpenBankTeleportTask.constants[1] != 0;
        }
        if (this.isSet(Prayers.anyActive() ? 1 : 0)) {
            Prayers.disableAll();
            return OpenBankTeleportTask.constants[0] != 0;
        }
        if (this.isSet(this.isInRegion() ? 1 : 0)) {
            return OpenBankTeleportTask.constants[1] != 0;
        }
        if (this.isSet(Bank.isOpen() ? 1 : 0)) {
            return OpenBankTeleportTask.constants[1] != 0;
        }
        final BankLocation nearest = BankLocation.getNearest();
        if (isNull(nearest)) {
            return OpenBankTeleportTask.constants[1] != 0;
        }
        if (this.isSet(Bank.open() ? 1 : 0)) {
            return OpenBankTeleportTask.constants[0] != 0;
        }
        if (this.isSet(Movement.shouldWalk() ? 1 : 0)) {
            Movement.walkTo(nearest.getArea());
        }
        return OpenBankTeleportTask.constants[0] != 0;
    }

    private boolean isSet(final int b) {
        return b != 0;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private boolean isNotNull(final Object o) {
        return o != null;
    }

    private static void initConstants() {
        (OpenBankTeleportTask.constants = new int[3])[0] = " ".length();
        OpenBankTeleportTask.constants[1] = (0x1f ^ 0x25 ^ (0x6e ^ 0x7c)) & (0xd4 ^ 0xa1 ^ (0x7b ^ 0x26) ^ -" ".length());
        OpenBankTeleportTask.constants[2] = ~0x10 & 0x329a;
    }
}
