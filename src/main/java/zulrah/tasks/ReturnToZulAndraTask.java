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
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.widgets.Dialog;

@TaskDesc(name = "Returning to Zul'Andra", priority = 10, blocking = true)
public class ReturnToZulAndraTask extends BaseTask
{

    @Inject
    protected ReturnToZulAndraTask(Client client, SquireZulrahConfig config) {
        super(client, config);
    }
    
    private static int[] intConstants4;
    
    private static String[] stringConstants3;

    static {
        initIntConstants3();
        initStringConstants3();
    }
    
    private static boolean isZero11(int value) {return value == 0;}

    
    private static boolean isSame(Object obj1, Object obj2) {return obj1 == obj2;}

    
    private static boolean isNonZero(int value) {return value != 0;}

    
    private static boolean isNull(Object anObject) {return anObject == null;}

    
    private static boolean isGreaterOrEqual(int value, int other) {return value >= other;}

    
    private static boolean isNotSame(Object obj1, Object obj2) {return obj1 != obj2;}
    
    private static void initStringConstants3(){
        stringConstants3 = new String[intConstants4[4]];
        stringConstants3[intConstants4[0]] = decryptBlowfish2("", "tufsB");
        stringConstants3[intConstants4[1]] = decryptDes("", "");

        stringConstants3[intConstants4[3]] = decryptBlowfish2("", "");
    }


    private static String decryptBlowfish2(String encrypted, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(intConstants4[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace(); }
        return null;
    }



    
    private static String decryptDes(String encrypted, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                            .digest(key.getBytes(StandardCharsets.UTF_8)), intConstants4[5]),
                    "DES");
            Cipher cipher = Cipher.getInstance("DES");

            cipher.init(intConstants4[3], keySpec);

            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e)
        {



            e.printStackTrace();
        }
        return null;
    }

    
    private static void initIntConstants3(){
        intConstants4 = new int[6];
        intConstants4[0] = (0x5e ^ 2) & ~(0x60 ^ 0x3c);
        intConstants4[1] = '\u0001';
        intConstants4[2] = ~0x24a & 0x2FFF;
        intConstants4[3] = "  ".length();
        intConstants4[4] = "   ".length();
        intConstants4[5] = 0xE7 ^ 0xA5 ^ (0x8A ^ 0xC0);
    }

    @Override
    public boolean execute()
    {
        if (!isGreaterOrEqual(Inventory.getCount(item -> {
                               final String[] actions = new String[intConstants4[1]];
                               actions[intConstants4[0]] = stringConstants3[intConstants4[3]];
                               return item.hasAction(actions);
                           }),
                            config.multiple()) || isZero11(config.multiple()))
        {
            return intConstants4[0] != 0;
        }

        int var2 = isZero11(Inventory.contains(i -> i.getName().startsWith(config.cure().getItemName())) ? 1 :
                         intConstants4[0]) && isNotSame(config.cure(), BankOption.CURE_SELF) && !isSame(config.cure(), 
                           BankOption.IGNORE) ? intConstants4[0] : intConstants4[1];
        boolean var3 = isZero11(var2);

        if (var3)
            return intConstants4[0] != 0;

        if (isNonZero(Dialog.isViewingOptions() ? 1 : intConstants4[0]))
        {
            Dialog.chooseOption(stringConstants3[intConstants4[0]]);
            return intConstants4[1] != 0;
        }

        TileObject guthanstatue = TileObjects.getNearest(intConstants4[2]);

        if (isNull(guthanstatue))
        {
            return intConstants4[0] != 0;
        }

        guthanstatue.interact(stringConstants3[intConstants4[1]]);
        return intConstants4[1] != 0;
    }
}
