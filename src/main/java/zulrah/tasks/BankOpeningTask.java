package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;
import net.unethicalite.api.items.Bank;

@TaskDesc(name = "Opening bank", priority = 5, blocking = true)
public class BankOpeningTask extends BankTaskBase {
	
	@Inject
	protected BankOpeningTask(SquireZulrah plugin, SquireZulrahConfig config, Client client, GearManager gearManager) {
		super(plugin, config, client, gearManager);
	}

	@Override
	public boolean runBankingStep() {
		return !Bank.isOpen() && Bank.open();
	}
}
