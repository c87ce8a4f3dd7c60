package zulrah.tasks;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.util.stream.IntStream;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Equipping gear (deathwalk)", priority = Integer.MAX_VALUE, blocking = true)
public class EquipDeathwalkGearTask extends ZulrahTask {
    private final GearManager gear;

    @Override
    public boolean execute() {
        // Only act when a gear item (other than the excluded id) is still in the inventory
        if (isZero(Inventory.contains(
            item -> IntStream.of(gear.getActiveGearIds()).anyMatch(gearId -> isEqual(gearId, item.getId()) && isNotEqual(gearId, equipConstants[2]))) ? 1 : 0)) {
            return isNonZero(0);
        }
        gear.equipIds(gear.getActiveGearIds());
        return isNonZero(1);
    }

    private static int[] equipConstants;

    @Inject
    public EquipDeathwalkGearTask(
        SquireZulrahConfig config,
        SquireZulrah plugin,
        Client client,
        GearManager gear
    ) {
        super(config, plugin, client, TaskState.COLLECTING_ZULRAH);
        this.gear = gear;
    }

    private static void initConstants() {
        equipConstants = new int[3];
        equipConstants[0] = (3 ^ 0x13) & ~(0xa2 ^ 0xb2);
        equipConstants[1] = " ".length();
        equipConstants[2] = ~0x6409 & 0x6dff;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isEqual(int n, int n2) {
        return n == n2;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isNotEqual(int n, int n2) {
        return n != n2;
    }

    static {
        initConstants();
    }
}
