package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;

@TaskDesc(name = "Walking to bank")
public class WalkToBankTask extends BankTaskBase
{
	private static int[] constants4;
	private static final int regionId;
	private final SquireZulrah zulrah;

	static {
		initConstants4();
		regionId = constants4[4];
	}

	private static boolean isNotSame2(Object o, Object o1) {
		return o != o1;
	}

	private static boolean isNotEqual(int i, int i1) {
		return i != i1;
	}

	private boolean isInWantedRegions()
	{
		if (isZero4(client.isInInstancedRegion() ? 1 : 0))
		{
			return constants4[0] != 0;
		}

		for (int region : client.getMapRegions())
		{
			if (!isNotEqual(region, constants4[1]) ||
				intEquals(region, constants4[2]))
			{
				return constants4[3] != 0;
			}
		}

		return constants4[0] != 0;
	}

	@Override
	public boolean run()
	{
		if (isZero4(isInWantedRegions() ? 1 : 0) && !isNotSame2(zulrah.getState(), TaskState.DONE))
		{
			if (isZero4(zulrah.getRunning() ? 1 : 0))
			{
				return constants4[0] != 0;
			}

			if (isNonZero5(isInBankLocation() ? 1 : 0))
			{
				return constants4[0] != 0;
			}

			return config.bankLocation().getWalkToBank().getAsBoolean();
		}

		return constants4[0] != 0;
	}

	@Override
	public boolean runBankingStep()
	{
		// Shouldn't reach
		return constants4[0] != 0;
	}

	private static boolean intEquals(int i, int i1) {
		return i == i1;
	}

	private static boolean isZero4(int i) {
		return i == 0;
	}

	private static boolean isNonZero5(int i) {
		return i != 0;
	}

	private static void initConstants4() {
		constants4 = new int[5];
		constants4[0] = 0x0;
		constants4[1] = 0x2330;
		constants4[2] = 0x232F;
		constants4[3] = 0x1 << 5 >> 5;
		constants4[4] = 0x222F;
	}

	@Inject
	protected WalkToBankTask(SquireZulrahConfig config, Client client, GearManager gearManager, SquireZulrah zulrah1)
	{
		super(zulrah1, config, client, gearManager);
		this.zulrah = zulrah1;
	}
}
