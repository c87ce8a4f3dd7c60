package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Withdrawing teleport", priority = Integer.MAX_VALUE, blocking = true)
public class WithdrawTeleportTask extends ZulrahTask {
    private static boolean isZero(int n) {
        return n == 0;
    }

    @Override
    public boolean execute() {
        if (isNonZero(Bank.isOpen() ? 1 : 0)) {
            int[] teleportIds = new int[withdrawConstants[0]];
            teleportIds[withdrawConstants[1]] = withdrawConstants[2];
            if (isZero(Inventory.contains(teleportIds) ? 1 : 0)) {
                Bank.withdraw(withdrawConstants[2], withdrawConstants[0], Bank.WithdrawMode.ITEM);
                return isNonZero(withdrawConstants[0]);
            }
        }
        if (isNonZero(Bank.isOpen() ? 1 : 0)) {
            Bank.close();
            return isNonZero(withdrawConstants[0]);
        }
        return isNonZero(withdrawConstants[1]);
    }

    private static void initConstants() {
        withdrawConstants = new int[3];
        withdrawConstants[0] = " ".length();
        withdrawConstants[1] = (44 + 27 - -17 + 42 ^ 118 + 62 - 84 + 47) & (0x66 ^ 0x14 ^ 49 + 29 - 9 + 58 ^ -" ".length());
        withdrawConstants[2] = ~0x4510 & 0x779a;
    }

    @Inject
    public WithdrawTeleportTask(
        SquireZulrahConfig config,
        SquireZulrah plugin,
        Client client
    ) {
        super(config, plugin, client, TaskState.BANKING);
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static int[] withdrawConstants;

    static {
        initConstants();
    }
}
