package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.widgets.Dialog;

@TaskDesc(name = "Teleporting to Zul'Andra", priority = 5)
public class TeleportToZulandraTask extends BankTaskBase {
	public static final int UNINITIATED = 13130;
	
	@Inject
	protected TeleportToZulandraTask(SquireZulrah plugin, SquireZulrahConfig config, Client client, GearManager gearManager) {
		super(plugin, config, client, gearManager);
	}
	
	@Override
	public boolean runBankingStep() {
		if (this.getBankLoadout().needsToBank()) {
			return false;
		}
		if (Bank.isOpen()) {
			return false;
		}
		if (Dialog.isEnterInputOpen()) {
			Dialog.enterAmount(0);
		}
		return true;
	}

	@Override
	public int getInvalidValue() {
		return UNINITIATED;
	}
}
