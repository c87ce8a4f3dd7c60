package zulrah.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Turning on run")
public class TurnOnRunTask extends Task {

	static {
		initConstants();
	}

	private static int[] constants;

	@Override
	public boolean run() {
		if (isAtLeast(Movement.getRunEnergy(), constants[0]) && isZero(Movement.isRunEnabled() ? 1 : 0)) {
			Movement.toggleRun();
			return constants[1] != 0;
		}
		else {
			return constants[2] != 0;
		}
	}

	private static boolean isAtLeast(int i, int i1) {
		return i >= i1;
	}

	private static void initConstants() {
		constants = new int[3];
		constants[0] = 0x5;
		constants[1] = 0x1;
		constants[2] = 0x0;
	}

	private static boolean isZero(int i) {
		return i == 0;
	}
}
