package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;

@TaskDesc(
   name = "Equipping mage gear",
   priority = 10
)
public class EquipMageGearTask extends ZulAndraTask {
   private final GearManager gear;

   @Override
   public boolean performAction() {
      return this.gear.equipIds(this.gear.getActiveGearIds());
   }

   @Inject
   protected EquipMageGearTask(Client client, GearManager gearManager, SquireZulrahConfig squireZulrahConfig) {
      super(client, squireZulrahConfig);
      this.gear = gearManager;
   }
}
