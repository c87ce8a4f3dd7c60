package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrah;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.runelite.api.Item;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Inventory;

@TaskDesc(
   name = "Using imbued heart",
   priority = 5
)
public class UseImbuedHeartTask extends Task {
   @Inject
   private SquireZulrah zulrah;
   private static int[] intArray;
   private static String[] stringArray;

   public boolean run() {
      if (this.zulrah.isRestocking()) {
         return 1 < 0;
      }
      Item item = Inventory.getFirst(intArray[2], intArray[4]);
      if (item == null) {
         return 1 < 0;
      }
      // Heart is still on cooldown
      if (Vars.getBit(intArray[5]) > 0) {
         return 1 < 0;
      }
      item.interact(stringArray[intArray[0]]);
      return 1 < 2;
   }

   static {
      UseImbuedHeartTask.initConstants();
      UseImbuedHeartTask.initStrings();
   }

   private static void initStrings() {
      stringArray = new String[intArray[3]];
      UseImbuedHeartTask.stringArray[intArray[0]] = UseImbuedHeartTask.decrypt("", "");
   }

   private static void initConstants() {
      intArray = new int[6];
      UseImbuedHeartTask.intArray[0] = 0;
      UseImbuedHeartTask.intArray[1] = 2;
      UseImbuedHeartTask.intArray[2] = 20724;
      UseImbuedHeartTask.intArray[3] = 1;
      UseImbuedHeartTask.intArray[4] = 27641;
      UseImbuedHeartTask.intArray[5] = 5361;
   }

   // Decodes a Base64 string constant and XORs it with the repeating key.
   private static String decrypt(String encoded, String key) {
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder stringBuilder = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = intArray[0];
      char[] chars = encoded.toCharArray();
      int length = chars.length;
      int index = intArray[0];
      while (index < length) {
         char c = chars[index];
         stringBuilder.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
         ++keyIndex;
         ++index;
      }
      return String.valueOf(stringBuilder);
   }
}
