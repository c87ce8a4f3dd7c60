package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.util.Arrays;
import java.util.List;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.commons.Rand;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Dodging Melee", priority = 30, blocking = true)
public class DodgeMeleeTask extends BaseZulrahTask {
    private static final List<Integer> meleeAnimationIds;
    private int nextMoveTick;
    private static int[] dodgeConstants;
    
    private static boolean refEquals(Object o, Object o2) {
        return o == o2;
    }
    
    @Override
    public boolean performTask() {
        NPC zulrah = context.getNpc();
        if (isNull(zulrah)) {
            return isNonZero(0);
        }
        if (isZero(context.isAtMagmaNorth() ? 1 : 0)) {
            return isNonZero(0);
        }
        int zulrahOrientation = zulrah.getOrientation() + Players.getLocal().getOrientation();
        WorldPoint safeSpot = getAnchorPoint();
        WorldPoint backupSafeSpot;
        if (refEquals(getLocation(), ZulrahLocation.MAGMA_CENTER_NW)) {
            backupSafeSpot = safeSpot.dx(dodgeConstants[1]).dy(dodgeConstants[2]);
        } else {
            backupSafeSpot = safeSpot.dx(dodgeConstants[3]);
        }
        WorldPoint p = Players.getLocal().getWorldLocation();
        // if we're on neither of the two spots, walk back to the safe spot
        if (isPositive(Math.min(p.distanceTo(safeSpot), p.distanceTo(backupSafeSpot)))) {
            if (isZero(Players.getLocal().isMoving() ? 1 : 0)) {
                Movement.walkTo(safeSpot);
                return isNonZero(0x1 ^ 0x0);
            }
            return isNonZero(0);
        } else {
            // not facing us for a melee attack: hold position one more tick
            if (isZero(meleeAnimationIds.contains(zulrahOrientation) ? 1 : 0)) {
                nextMoveTick = client.getTickCount() + dodgeConstants[4];
                return isNonZero(1);
            }

            if (isNonPositive(client.getTickCount() - nextMoveTick)) {
                return isNonZero(1);
            }
            sleep(Rand.nextInt(dodgeConstants[5], dodgeConstants[6]));

            // step to whichever of the two spots we are not standing on
            if (isNonZero(safeSpot.equals(p) ? 1 : 0)) {
                Movement.walk(backupSafeSpot);
                return isNonZero(" ".length());
                
            }
            Movement.walk(safeSpot);
            return isNonZero(1);
        }
    }
    
    private static boolean isPositive(int n) {
        return n > 0;
    }
    
    private static boolean isZero(int n) {
        return n == 0;
    }
    
    private static boolean isNonPositive(int n) {
        return n <= 0;
    }
    
    private static boolean isNull(Object o) {
        return o == null;
    }
    
    private static boolean isNonZero(int n) {
        return n != 0;
    }

    @Inject
    protected DodgeMeleeTask(
        ZulrahTracker tracker,
        Client client,
        SquireZulrahConfig config
    ) {
        super(tracker, client, config);
    }

    private static void initConstants() {
        dodgeConstants = new int[20];
        dodgeConstants[0] = (143 + 117 - 196 + 104 ^ 155 + 53 - 180 + 153)
                & (0x26 ^ 0x71 ^ (0xc9 ^ 0x83) ^ -" ".length());
        dodgeConstants[1] = -" ".length();
        dodgeConstants[2] = -"   ".length();
        dodgeConstants[3] = -"  ".length();
        dodgeConstants[4] = " ".length();
        dodgeConstants[5] = "   ".length();
        dodgeConstants[6] = 0x8c ^ 0x89 ^ (0x85 ^ 0xb1) & ~(0x9c ^ 0xa8);
        dodgeConstants[7] = 0x16 ^ 0x1e;
        dodgeConstants[8] = -(~0x47b6 & 0x77ff) & (~0x820 & 0x3fff);
        dodgeConstants[9] = -(~0x499c & 0x79df) & (~0x800 & 0x3fda);
        dodgeConstants[10] = "  ".length();
        dodgeConstants[11] = ~0x1116 & 0x177e;
        dodgeConstants[12] = ~0x2814 & 0x2e7d;
        dodgeConstants[13] = 0x24 ^ 0x20;
        dodgeConstants[14] = ~0x6000 & 0x67ff;
        dodgeConstants[15] = ~0x627f & 0x6a7f;
        dodgeConstants[16] = 0xbe ^ 0xa4 ^ (0x8e ^ 0x92);
        dodgeConstants[17] = -(~0x681 & 0x76c5) & (~0x200 & 0x7bff);
        dodgeConstants[18] = 0x53 ^ 0x54;
        dodgeConstants[19] = -(~0x1a4 & 0x71ae) & (~0x200 & 0x7bff);
    }

    static {
        initConstants();
        Integer[] array = new Integer[dodgeConstants[7]];
        array[dodgeConstants[0]] = dodgeConstants[8];
        array[dodgeConstants[4]] = dodgeConstants[9];
        array[dodgeConstants[10]] = dodgeConstants[11];
        array[dodgeConstants[5]] = dodgeConstants[12];
        array[dodgeConstants[13]] = dodgeConstants[14];
        array[dodgeConstants[6]] = dodgeConstants[15];
        array[dodgeConstants[16]] = dodgeConstants[17];
        array[dodgeConstants[18]] = dodgeConstants[19];
        meleeAnimationIds = Arrays.asList(array);
    }
}
