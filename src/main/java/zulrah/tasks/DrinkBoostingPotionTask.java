package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrahConfig;

import net.runelite.api.Client;
import net.unethicalite.api.game.Combat;

@TaskDesc(
   name = "Drinking potions",
   priority = 5
)
public class DrinkBoostingPotionTask extends ZulAndraTask {
   private static int[] intArray;

   @Override
   public boolean performAction() {
      return Combat.drinkBoostingPotion(intArray[0]);
   }

   @Inject
   protected DrinkBoostingPotionTask(Client client, SquireZulrahConfig squireZulrahConfig) {
      super(client, squireZulrahConfig);
   }

   private static void initConstants() {
      intArray = new int[1];
      DrinkBoostingPotionTask.intArray[0] = 50;
   }

   static {
      DrinkBoostingPotionTask.initConstants();
   }
}
