package zulrah.tasks;

class ZulrahPhaseSwitchMap {

    private static int[] constants;
    static final int[] $SwitchMap$zulrah$tasks$ZulrahPhase;

    static {
        initConstants();
        $SwitchMap$zulrah$tasks$ZulrahPhase = new int[ZulrahPhase.values().length];
        try {
            $SwitchMap$zulrah$tasks$ZulrahPhase[ZulrahPhase.RANGE.ordinal()] = constants[0];
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$zulrah$tasks$ZulrahPhase[ZulrahPhase.JAD_MAGIC_FIRST.ordinal()] = constants[1];
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$zulrah$tasks$ZulrahPhase[ZulrahPhase.MELEE.ordinal()] = constants[2];
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$zulrah$tasks$ZulrahPhase[ZulrahPhase.JAD_RANGE_FIRST.ordinal()] = constants[3];
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$zulrah$tasks$ZulrahPhase[ZulrahPhase.MAGIC.ordinal()] = constants[4];
        } catch (NoSuchFieldError ignored) {
        }
    }

    private static void initConstants() {
        constants = new int[5];
        constants[0] = " ".length();
        constants[1] = "  ".length();
        constants[2] = "   ".length();
        constants[3] = 0xDC ^ 0xD8;
        constants[4] = 0x64 ^ 0x61;
    }

}
