package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;

@TaskDesc(name = "Walking to bank")
public class WalkToBankTask extends BankTaskBase
{
	private static int[] constants;
	private static final int regionId;
	private final SquireZulrah zulrah;

	static {
		initConstants();
		regionId = constants[4];
	}

	private static boolean isNotSame(Object o, Object o1) {
		return o != o1;
	}

	private static boolean isNotEqual(int i, int i1) {
		return i != i1;
	}

	private boolean isInZulrahArena()
	{
		if (isZero(client.isInInstancedRegion() ? 1 : 0))
		{
			return constants[0] != 0;
		}

		for (int region : client.getMapRegions())
		{
			if (!isNotEqual(region, constants[1]) ||
				intEquals(region, constants[2]))
			{
				return constants[3] != 0;
			}
		}

		return constants[0] != 0;
	}

	@Override
	public boolean run()
	{
		if (isZero(isInZulrahArena() ? 1 : 0) && !isNotSame(zulrah.getState(), TaskState.DONE))
		{
			if (isZero(zulrah.isRestocking() ? 1 : 0))
			{
				return constants[0] != 0;
			}

			if (isNonZero(isInBankLocation() ? 1 : 0))
			{
				return constants[0] != 0;
			}

			return config.bankLocation().getWalkToBank().getAsBoolean();
		}

		return constants[0] != 0;
	}

	@Override
	public boolean runBankingStep()
	{
		// Shouldn't reach
		return constants[0] != 0;
	}

	private static boolean intEquals(int i, int i1) {
		return i == i1;
	}

	private static boolean isZero(int i) {
		return i == 0;
	}

	private static boolean isNonZero(int i) {
		return i != 0;
	}

	private static void initConstants() {
		constants = new int[5];
		constants[0] = 0x0;
		constants[1] = 0x2330;
		constants[2] = 0x232F;
		constants[3] = 0x1 << 5 >> 5;
		constants[4] = 0x222F;
	}

	@Inject
	protected WalkToBankTask(SquireZulrahConfig config, Client client, GearManager gearManager, SquireZulrah zulrah)
	{
		super(zulrah, config, client, gearManager);
		this.zulrah = zulrah;
	}
}
