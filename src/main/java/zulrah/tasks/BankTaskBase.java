package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;

@TaskDesc(name = "Banking", priority = 1000, blocking = true)
public abstract class BankTaskBase extends Task
{

	protected final SquireZulrah zulrah;

	protected final SquireZulrahConfig config;

	protected final Client client;

	protected final GearManager gearManager;

	@Inject
	protected RegionTracker regionTracker;

	protected BankTaskBase(SquireZulrah zulrah, SquireZulrahConfig config, Client client, GearManager gearManager)
	{
		this.zulrah = zulrah;
		this.config = config;
		this.client = client;
		this.gearManager = gearManager;
	}


	static {
		initConstants();
	}

	private static int[] constants;

	private static boolean isNotSame(Object o, Object o1) {
		return o != o1;
	}

	private static boolean isZero(int i) {
		return i == 0;
	}

	private static boolean isNonZero(int i) {
		return i != 0;
	}

	@Override
	public boolean run()
	{
		if (isNonZero(config.bank() ? 1 : 0) && !isNotSame(zulrah.getState(), TaskState.DONE)) {
			if (isNonZero(isInBankLocation() ? 1 : 0)) {
				zulrah.setRestocking(getBankLoadout().needsToBank());
			}
			return isZero(zulrah.isRestocking() ? 1 : 0) ? constants[0] != 0 : runBankingStep();
		}

		return constants[0] != 0;
	}

	public int getInvalidValue() {
		return constants[1];
	}

	public abstract boolean runBankingStep();

	protected boolean isInBankLocation()
	{
		return config.bankLocation().getRegionIds().stream().anyMatch(x -> regionTracker.isInRegion(x));
	}

	protected BankLoadout getBankLoadout()
	{
		return config.bankLoadout().selected(BankLoadout.class);
	}

	private static void initConstants() {
		constants = new int[2];
		constants[0] = 0x0;
		constants[1] = -0x1;
	}
}
