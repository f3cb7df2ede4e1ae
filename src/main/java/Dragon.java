import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;

public class Dragon
{ 
	/**
	 * Creates a new dragon with a starting level, prestige, exp, a flag telling
	 * if it has laser eyes and the number of the boss it is on
	 * @param name The name of the dragon
	 * @param element Tells what element the dragon is.
	 * @param prestigeLevel The prestige level for the dragon
	 * @param prestiging Tells if the dragon is prestiging or not
	 * @param theLevel The actual level that the dragon is on.
	 * @return A message telling whether the dragon was created or prestiged, or why not.
	 */
	public static String createDragon(String name, String element, int prestigeLevel, boolean prestiging, int theLevel)
	{
		String returned = "Your dragon has been created!";
		int exp = 0;
		int level = theLevel;
		boolean laserEyes = false;
		int onBoss = 1;
		int prestige = prestigeLevel;
		// Only a prestige needs level 3000. A new dragon skips this check whatever level is passed
		// in.
		if (level < 3000 && prestiging)
		{
			returned = "You cannot prestige yet. Get to level 3000 first!";
		}
		else
		{
			// Both new and prestiged dragons restart at level 1, so theLevel only matters for the
			// check above.
			level = 1;
			// The cap is checked before the old file is deleted, so a refused prestige leaves the
			// dragon file as it was.
			if (prestige > getters.getMaxPrestige())
			{
				returned = "You cannot prestige past 25. Sorry!";
			}
			else
			{
				File dragonFile = new File("Dragons/"+name+".txt");
				if (prestiging)
				{
					// Removing the old record first lets the exists check below pass. The file is
					// then rewritten with exp 0, level 1, no laser eyes, boss 1 and the new
					// prestige.
					dragonFile.delete();
					File newDragonFile = new File("Dragons/"+name+".txt");
					dragonFile = newDragonFile;
					returned = "Your dragon has been prestiged to " + prestigeLevel+"!";
				}
				if (!dragonFile.exists())
				{
					try
					{
						dragonFile.createNewFile();
						PrintWriter pw = new PrintWriter(dragonFile);
						// Each value ends with its own marker (# ! $ % ^ & @). Readers cut the
						// text between the label and the first such marker, so names and elements
						// must not contain these characters.
						pw.println("Name: " + name + "#"); //Tells you the name of your dragon
						pw.println("Element: " + element + "!"); //Tells you what element your dragon is.
						pw.println("Exp: " +(exp) + "$"); //Tells you how much exp you have.
						pw.println("Level: " + (level) + "%"); //Tells you what level your dragon is.
						pw.println("hasLaserEyes: " + laserEyes + "^"); //Tells you if your dragon has laser eyes or not.
						pw.println("onBoss: " + onBoss + "&"); //This tells what boss your dragon is on. And yes, bosses are also numbered.
						pw.println("Prestige: "+ prestige+"@"); //This tells you what prestige you are on.
						pw.close();
					}
					catch (IOException e)
					{
						returned = "A fatal error has occured. Please try again later.";
					}
				}
				else
				{
					// Without prestiging, an existing dragon file is never overwritten.
					returned = "This dragon could not be created. This is because there is already a dragon with this name.";
				}
			}
		}
		return returned;
	}
	/**
	 * Tells you what the stats of the dragon are.
	 * @param dragonName The name of the dragon
	 * @return The stats of the dragon.
	 */
	public static String dragonStats(String dragonName)
	{
		String stats = "";
		File dragonFile = new File("Dragons/"+dragonName+".txt"); //Sets the file of the dragon.
		String line = null; 
		if (dragonFile.exists())
		{
			try
			{
				FileReader fileReader = new FileReader(dragonFile); //Tries to read the information from it
		        BufferedReader bufferedReader = new BufferedReader(fileReader);
		        while((line = bufferedReader.readLine()) != null)
		        {
		        	// Lines are joined with \n, so callers get the file text with every line
		        	// terminated.
		        	stats = stats + line +"\n";
		        }
		        bufferedReader.close();
			}
			catch (IOException e)
			{
				stats = "A fatal error has occured. Please try again later.";
			}
		}
		else
		{
			stats = "There is no dragon that exists with this name.";
		}
		return stats;
	}
	/**
	 * Checks to see if a dragon has laser eyes or not
	 * @param dragonName The dragons name
	 * @return True if the dragon has laser eyes and false if not
	 */
	public static boolean hasLaserEyes(String dragonName)
	{
		String dragonInfo = dragonStats(dragonName);
		// 13 is the length of "hasLaserEyes:", and trim drops the space before the value. The
		// first ^ in the record is taken as the end of the value.
		boolean hasLaserEyes = Boolean.parseBoolean(dragonInfo.substring(dragonInfo.indexOf("hasLaserEyes:") + 13, dragonInfo.indexOf("^")).trim());
		return hasLaserEyes;
	}
	/**
	 * Deletes a dragon forever. There is no undoing this.
	 * @param dragonName The name of the dragon
	 * @return "Dragon deleted. There is no undoing this." or, if no dragon was deleted, "There is no dragon that exists with this name."
	 */
	public static String deleteDragon(String dragonName)
	{
		String result = "";
		File dragonF = new File("Dragons/"+dragonName+".txt");
		// delete() returns false both when the file is absent and when it cannot be removed. Both
		// cases give the same message.
		if (dragonF.delete())
		{
			result = "Dragon deleted. There is no undoing this.";
		}
		else
		{
			result = "There is no dragon that exists with this name.";
		}
		return result;
	}
	/**
	 * Gets the names of all the dragons
	 * @return The dragon names
	 */
	public static String getDragons()
	{
		// The header goes straight to the text area, ahead of the list that the caller appends.
		Run.out("Dragons:\n");
		String res = "";
		File folder = new File("Dragons/");
		// listFiles() gives null if Dragons/ does not exist. main creates the folder at start-up.
		File[] listOfFiles = folder.listFiles();
		for (int i = 0; i < listOfFiles.length; i++)
		{
			if (!listOfFiles[i].isDirectory())
			{
				String resWithtxt = listOfFiles[i].getName();
				// Cuts at the first dot, so "rex.txt" is listed as "rex".
				res += resWithtxt.substring(0, resWithtxt.indexOf("."))+"\n";
			}
		}
		return res;
		
	}
}
