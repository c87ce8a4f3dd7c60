package zulrah.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;

public abstract class ZulrahTask extends Task {
    private static int[] constants;
    private static final int REGION_ID;
    protected static final int NPC_ID;
    protected final SquireZulrah zulrah;
    protected final Client client;
    protected final SquireZulrahConfig config;
    private final TaskState state;

    static {
        initConstants();
        REGION_ID = ZulrahTask.constants[2];
        NPC_ID = ZulrahTask.constants[3];
    }

    public ZulrahTask(final SquireZulrahConfig config, final SquireZulrah zulrah, final Client client, final TaskState state) {
        this.config = config;
        this.zulrah = zulrah;
        this.client = client;
        this.state = state;
    }

    // Runs the task only while the plugin is in this task's state.
    @Override
    public boolean run() {
        if (this.isSame(this.zulrah.getState(), this.state) && this.isSet(this.execute() ? 1 : 0)) {
            return ZulrahTask.constants[0] != 0;
        }
        return ZulrahTask.constants[1] != 0;
    }

    public abstract boolean execute();

    private boolean isSet(final int b) {
        return b != 0;
    }

    // True when one of the loaded map regions is REGION_ID.
    protected boolean isInRegion() {
        int[] array;
        for (int length = (array = this.client.getMapRegions()).length, i = ZulrahTask.constants[1]; this.isLess(i, length); ++i) {
            if (array[i] == ZulrahTask.REGION_ID) {
                return ZulrahTask.constants[0] != 0;
            }
        }
        return ZulrahTask.constants[1] != 0;
    }

    private boolean isLess(final int n, final int n2) {
        return n < n2;
    }

    private boolean isSame(final Object obj, final Object o) {
        return obj == o;
    }

    private static void initConstants() {
        (ZulrahTask.constants = new int[4])[0] = " ".length();
        ZulrahTask.constants[1] = (0xf2 ^ 0x93 ^ (0xec ^ 0xb9)) & (179 + 108 - 214 + 112 ^ 134 + 24 - 58 + 41 ^ -" ".length());
        ZulrahTask.constants[2] = ~0x4880 & 0x6aaf;
        ZulrahTask.constants[3] = -(~0x618 & 0x561b) & (~0x2808 & 0x7ffb);
    }
}
