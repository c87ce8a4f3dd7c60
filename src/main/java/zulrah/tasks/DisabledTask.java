package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.zulrah.SquireZulrah;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;

public class DisabledTask extends ZulrahTask {

	@Inject
	public DisabledTask(SquireZulrahConfig config, SquireZulrah plugin, Client client, TaskState state) {
		super(config, plugin, client, state);
	}

	@Override
	public boolean execute() {
		return false;
	}
}
