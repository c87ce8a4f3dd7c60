package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;

import net.runelite.api.Client;
import net.unethicalite.api.items.Bank;

@TaskDesc(
        name = "Detecting death",
        priority = Integer.MAX_VALUE
)
public class DetectDeathTask extends Task {
    private final SquireZulrah zulrah;
    private final Client client;
    private static int[] constants;

    static {
        initConstants();
    }

    private static boolean isDifferent(final Object o, final Object o2) {
        return o != o2;
    }

    @Inject
    public DetectDeathTask(final SquireZulrah zulrah, final Client client) {
        this.zulrah = zulrah;
        this.client = client;
    }

    @Override
    public boolean run() {
        if (isSet(this.client.isInInstancedRegion() ? 1 : 0)) {
            return DetectDeathTask.constants[0] != 0;
        }
        if (isSet(Bank.isOpen() ? 1 : 0)) {
            return DetectDeathTask.constants[0] != 0;
        }
        if (isDifferent(this.zulrah.getState(), TaskState.DONE)) {
            return DetectDeathTask.constants[0] != 0;
        }
        return DetectDeathTask.constants[0] != 0;
    }

    private static boolean isSet(final int b) {
        return b != 0;
    }

    private static void initConstants() {
        (DetectDeathTask.constants = new int[1])[0] = (0x1d ^ 2 ^ (0x7d ^ 0x51)) & (0x6c ^ 0x57 ^ (0x29 ^ 0x21) ^ -" ".length());
    }
}
