/*
 * Equips inventory items that match configured equipment setups, widening each requested item ID
 * to every ID in the fixed gear groups that contain it. The static block fills the integer
 * constants table first and then the label table, and the gear-group lists are built from those
 * constants. getActiveGearIds and getSetupIds turn the config's selected setup into an ID array,
 * which equipIds then uses. equipIds collects matching inventory items and clicks a menu option
 * whose text matches one of three labels.
 */
package zulrah.tasks;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.zulrah.SquireZulrahConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.client.config.ConfigStorageBox;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
import net.unethicalite.api.items.Inventory;

@Singleton
public class GearManager
{
	
	/**
	 * This block must stay above the gear-group fields, because Java runs static initializers in
	 * text order and those fields read constants. The constants field declared at the end has no
	 * initializer, so it keeps the array assigned here.
	 */
	static
	{
		initConstants();
		initLabels();
	}
	
	private static final List<Integer> rangedGearIds = Arrays.asList(
		GearManager.constants[7],
		GearManager.constants[8],
		GearManager.constants[9],
		GearManager.constants[10],
		GearManager.constants[12],
		GearManager.constants[14]
	);
	
	private static final List<Integer> mageGearIds = Arrays.asList(
		GearManager.constants[15],
		GearManager.constants[16],
		GearManager.constants[17],
		GearManager.constants[18],
		GearManager.constants[19],
		GearManager.constants[20]
	);
	
	private static final List<Integer> meleeGearIds = Arrays.asList(
		GearManager.constants[21],
		GearManager.constants[22],
		GearManager.constants[23],
		GearManager.constants[24],
		GearManager.constants[25],
		GearManager.constants[26]
	);
	
	//Groups of related item IDs (gear sets)
	private static final List<List<Integer>> gearSets = Arrays.asList(
		rangedGearIds,
		mageGearIds,
		meleeGearIds
	);
	
	/**
	 * Holds four entries filled by initLabels: index 0 is compared with the mage setup selection,
	 * and indices 1 to 3 are the menu options that equipIds accepts.
	 */
	private static String[] labels;
	
	private final SquireZulrahConfig config;
	
	//Gets the given item ID plus every ID of each gear set that contains it
	public List<Integer> getLinkedIds(int id)
	{
		// The given ID is always added, even when no set contains it, so the result is never
		// empty. An ID found in a set appears twice, for example 4859 gives [4859, 4860, 4859,
		// 4858, 4857, 4856, 4708]; callers only use contains and removeAll, so the duplicate does
		// no harm.
		List<Integer> linked = new ArrayList<>();
		
		//Add the current item
		linked.add(id);
		
		//Check all predefined gear sets
		for ( List<Integer> set : gearSets )
		{
			//If the item is in this set, add all items in the set
			if ( set.contains(id) )
			{
				linked.addAll(set);
			}
		}
		
		return linked;
	}
	
	public boolean equipIds(int[] gearIds)
	{
		List<Item> items = new ArrayList<>();
		List<Integer> collectedIds = new ArrayList<>();
		
		//Collect all matching items from gearIds, skipping the item ID in constants[5] and IDs already collected
		for ( int id : gearIds )
		{
			// Dropping IDs already collected keeps an inventory item from being gathered twice;
			// for {4860, 4858} the second entry's list becomes empty because the first already
			// covered its whole group.
			List<Integer> linkedIds = getLinkedIds(id);
			linkedIds.removeAll(collectedIds);
			collectedIds.addAll(linkedIds);
			items.addAll(Inventory.getAll(item ->
				item.getId() != constants[5] &&
					linkedIds.contains(item.getId())));
		}
		
		//If no items were found, return false
		if ( items.isEmpty() )
		{
			// constants[0] is 0, so this returns false when nothing matched.
			return constants[0] != 0;
		}
		
		//Equip up to constants[1] of the items found in the inventory
		for ( int i = constants[0]; i < Math.min(items.size(),
			constants[1]); ++i )
		{
			// The null check guards against menu entries that have no option text.
			items.get(i).interact(option -> option != null &&
				(option.equals(labels[constants[2]]) ||
					option.equals(labels[constants[3]]) ||
					option.equals(labels[constants[4]])
				)
			);
		}
		
		// Since 1 != 2, this returns true whenever at least one item was clicked; it does not
		// check that anything was actually equipped.
		return constants[2] != constants[3];
	}
	
	private static String decryptAes(String data, String secret)
	{
		try
		{
			// The key bytes are a digest of the secret. Any exception is printed and the method
			// returns null, which then becomes the label value.
			SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
		return null;
	}
	
	private static String decryptDes(String data, String secret)
	{
		try
		{
			// The digest is cut to 8 bytes (constants[27]) to make the DES key.
			SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), constants[27]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
		return null;
	}
	
	private static String decodeXor(String xored, String key)
	{
		// The Base64 text is decoded first, then each character is XORed with the key character at
		// its position modulo the key length. With a 3-character key, the fifth character uses key
		// index 1.
		xored = new String(Base64.getDecoder().decode(xored.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		
		StringBuilder decrypted = new StringBuilder();
		char[] keys = key.toCharArray();
		int count = constants[0];
		for ( char c : xored.toCharArray() )
		{
			decrypted.append((char) (c ^ keys[count % keys.length]));
			++count;
		}
		
		return String.valueOf(decrypted);
	}
	
	public int[] getRangedIds()
	{
		return getSetupIds(config.rangedGear());
	}
	
	public int[] getSetupIds(ConfigStorageBox<EquipmentSetup> setups)
	{
		EquipmentSetup setup = setups.selected(EquipmentSetup.class);
		// With no selected setup this returns an empty array, so equipIds finds no items and
		// returns false.
		return notNull(setup) ? setup.getIds() : new int[constants[0]];
	}
	
	@Inject
	public GearManager(SquireZulrahConfig config)
	{
		this.config = config;
	}
	
	public int[] getActiveGearIds()
	{
		// If the mage selection equals labels[0], the ranged setup is used instead of the mage
		// setup.
		if ( config.mageGear().getSelected().equals(labels[constants[0]]) )
		{
			return getSetupIds(config.rangedGear());
		}
		else
		{
			return getSetupIds(config.mageGear());
		}
	}
	
	private static boolean notNull(Object nonNullObject)
	{
		return nonNullObject != null;
	}
	
	private static void initConstants()
	{
		constants = new int[28];
		constants[0] = 0;
		constants[1] = 7;
		constants[2] = 1;
		constants[3] = 2;
		constants[4] = 3;
		constants[5] = 2550;
		constants[6] = 6;
		constants[7] = 4860;
		constants[8] = 4859;
		constants[9] = 4858;
		constants[10] = 4857;
		constants[11] = 4;
		constants[12] = 4856;
		constants[13] = 5;
		constants[14] = 4708;
		constants[15] = 4872;
		constants[16] = 4871;
		constants[17] = 4870;
		constants[18] = 4869;
		constants[19] = 4868;
		constants[20] = 4712;
		constants[21] = 4878;
		constants[22] = 4877;
		constants[23] = 4876;
		constants[24] = 4875;
		constants[25] = 4874;
		constants[26] = 4714;
		constants[27] = 8;
	}
	
	private static void initLabels()
	{
		// constants[11] is 4, giving indices 0 to 3.
		labels = new String[constants[11]];
		labels[constants[0]] = decryptAes("", "");
		labels[constants[2]] = decryptDes("", "");
		labels[constants[3]] = decodeXor("", "");
		labels[constants[4]] = decryptDes("", "");
	}
	
	private static int[] constants;
}
