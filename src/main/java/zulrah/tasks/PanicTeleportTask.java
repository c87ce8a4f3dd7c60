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
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Panic tping", priority = Integer.MAX_VALUE, blocking = true)
public class PanicTeleportTask extends BaseZulrahTask {
   private static String[] stringTable;
   private static int[] intTable;

   static {
      initIntTable();
      initStringTable();
   }

   // Decodes a Base64 string constant with Blowfish, keyed by the MD5 of the password
   private static String decryptBlowfish(String cipherText, String password) {
      try {
         SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8)), "Blowfish");
         Cipher cipher = Cipher.getInstance("Blowfish");
         cipher.init(intTable[1], key);
         return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   private static boolean isGreater(int a, int b) {
      return a > b;
   }

   @Inject
   protected PanicTeleportTask(ZulrahTracker context, Client client, SquireZulrahConfig config) {
      super(context, client, config);
   }

   private static void initStringTable() {
      stringTable = new String[intTable[3]];
      stringTable[intTable[0]] = decryptDes("MjMa1VYD4H0=", "LPVao");
      stringTable[intTable[2]] = decryptBlowfish("AirTx6BTiJc=", "FNKah");
      stringTable[intTable[1]] = decryptBlowfish("UDdkn9GRf10=", "wwVXE");
   }

   private static boolean isNonZero(int a) {
      return a != 0;
   }

   private static void initIntTable() {
      intTable = new int[5];
      intTable[0] = 17 & ~17;
      intTable[1] = "  ".length();
      intTable[2] = " ".length();
      intTable[3] = "   ".length();
      intTable[4] = 145 ^ 183 ^ (97 ^ 79);
   }

   private static boolean isPositive(int a) {
      return a > 0;
   }

   // Decodes a Base64 string constant with DES, keyed by the first bytes of the MD5 of the password
   private static String decryptDes(String cipherText, String password) {
      try {
         SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8)), intTable[4]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(intTable[1], key);
         return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   @Override
   public boolean performTask() {
      if (isZero(this.client.isInInstancedRegion() ? 1 : 0)) {
         return intTable[0] != 0;
      } else {
         int eats = Inventory.getCount(entity -> {
            String action = PanicTeleportTask.stringTable[intTable[1]];
            return entity.hasAction(act -> action.equals(act));
         });
         if (isPositive(eats)) {
            return intTable[0] != 0;
         } else if (isGreater(Combat.getCurrentHealth(), this.config.eatAtHP())) {
            return intTable[0] != 0;
         } else {
            GearPiece[] pieces = GearPiece.values();
            int count = pieces.length;
            int index = intTable[0];

            while (isLess(index, count)) {
               GearPiece piece = pieces[index];
               if (isZero(Inventory.contains(piece.getItemIds()) ? 1 : 0) && isZero(Equipment.contains(piece.getItemIds()) ? 1 : 0)) {
                  "".length();
                  if ("  ".length() < -" ".length()) {
                     return intTable[0] != 0;
                  }
               } else if (isNonZero(piece.isInteractable() ? 1 : 0)) {
                  if (isNonZero(Inventory.contains(piece.getItemIds()) ? 1 : 0)) {
                     Inventory.getFirst(piece.getItemIds()).interact(new String[]{stringTable[intTable[0]], stringTable[intTable[2]]});
                  }

                  if (isNonZero(Equipment.contains(piece.getItemIds()) ? 1 : 0)) {
                     Equipment.getFirst(piece.getItemIds()).interact(piece.getActions());
                     "".length();
                     if (null != null) {
                        return intTable[0] != 0;
                     }
                     break;
                  }
               } else if (isNonZero(Inventory.contains(piece.getItemIds()) ? 1 : 0)) {
                  Inventory.getFirst(piece.getItemIds()).interact(piece.getActions());
                  "".length();
                  if (-" ".length() >= 0) {
                     return intTable[0] != 0;
                  }
                  break;
               }

               ++index;
            }

            this.zulrah.setRestocking(intTable[2] != 0);
            return intTable[2] != 0;
         }
      }
   }

   private static boolean isZero(int a) {
      return a == 0;
   }

   private static boolean isLess(int a, int b) {
      return a < b;
   }
}
