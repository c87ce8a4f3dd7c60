package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;

@TaskDesc(
   name = "Teleporting out",
   priority = 1
)
public class TeleportOutTask extends BaseTask {
   private static String[] stringArray;
   private static int[] intArray;

   private static boolean isZero(int n) {
      return n == 0;
   }

   @Override
   public boolean execute() {
      if (isZero(this.plugin.getLootPending() ? 1 : 0)) {
         return 1 < 0;
      }
      int count = Inventory.getCount(item -> item.hasAction(stringArray[intArray[0]]));
      int curePresent;
      if (!Inventory.contains(item -> item.getName().startsWith(this.config.cure().getItemName()))
            && this.config.cure() != BankOption.IGNORE) {
         curePresent = TeleportOutTask.intArray[0];
      } else {
         curePresent = TeleportOutTask.intArray[1];
      }
      if (count >= this.config.multiple() && 0 != this.config.multiple() && 0 != curePresent) {
         return 1 < 0;
      }
      this.plugin.setRestocking(1 < 2);
      TeleportItem teleportItem = this.config.bankTeleportItem();
      Item item = Inventory.getFirst(candidate -> candidate.getName().startsWith(teleportItem.getItemName()));
      if (item != null) {
         teleportItem.getTeleportAction().accept(item);
         return 1 < 2;
      }
      return this.config.bankLocation().getTravelAction().getAsBoolean();
   }

   @Inject
   protected TeleportOutTask(Client client, SquireZulrahConfig squireZulrahConfig) {
      super(client, squireZulrahConfig);
   }

   private static void initConstants() {
      intArray = new int[4];
      TeleportOutTask.intArray[0] = 0;
      TeleportOutTask.intArray[1] = 1;
      TeleportOutTask.intArray[2] = 8;
      TeleportOutTask.intArray[3] = 2;
   }

   static {
      TeleportOutTask.initConstants();
      TeleportOutTask.initStrings();
   }

   private static void initStrings() {
      stringArray = new String[TeleportOutTask.intArray[1]];
      TeleportOutTask.stringArray[TeleportOutTask.intArray[0]] = TeleportOutTask.decrypt("", "");
   }

   // Decodes a Base64 DES-encrypted string constant; the key is derived from a digest of the second argument.
   private static String decrypt(String encoded, String key) {
      try {
         MessageDigest messageDigest = MessageDigest.getInstance("");
         byte[] keyBytes = Arrays.copyOf(messageDigest.digest(key.getBytes(StandardCharsets.UTF_8)), TeleportOutTask.intArray[2]);
         SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(TeleportOutTask.intArray[3], secretKeySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception exception) {
         exception.printStackTrace();
         return null;
      }
   }
}
