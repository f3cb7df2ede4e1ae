import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Random;

public class attacks {
	/**
	 * True when Config/Moves/<move>.txt exists, reads without error, and its element equals the
	 * given element or is "all".
	 */
	public static boolean isReal(String move, String element)
	{ 
		//Check if move is real
		boolean res = true;
		File moveFile = new File("Config/Moves/" + move + ".txt"); //Sets the move file to read from.
		String line = null; //Declares a line
		String stats = "";
		if (moveFile.exists()) //If the move file does exist do...
		{
			try
			{
				FileReader fileReader = new FileReader(moveFile); //Tries to read the information from the file.
		        BufferedReader bufferedReader = new BufferedReader(fileReader); //Creates a buffered Reader
		        while((line = bufferedReader.readLine()) != null) //Loop to read the information in the file
		        {
		        	stats = stats + line +"\n"; //Sets the string stats to equal the information in the lines of the file combined
		        }
		        bufferedReader.close(); //Closes the buffered reader.
			}
			catch (IOException e)
			{
				Run.out("An error has occured while trying to check if you can use this move or not.");
				res = false;
			}
		}
		else
		{
			res = false;
		}
		if (res)
		{
			//Check for elemental type
			String elementNeeded = stats.substring(stats.indexOf("Element: ")+9, stats.indexOf("!"));
			if (element.equals(elementNeeded))
			{
				res = true;
			}
			else if (elementNeeded.equals("all"))
			{
				res = true;
			}
			else
			{
				res = false;
			}
		}
		return res;
	}
	/**
	 * Returns the move file text, or a message when the file is missing or unreadable. Callers
	 * that parse the result expect the file text.
	 */
	public static String getMoveStats(String move)
	{
		String stats = "";
		File moveFile = new File("Config/Moves/" + move + ".txt"); //Sets the move file to read from.
		String line = null; //Declares a line
		if (moveFile.exists()) //If the move file does exist do...
		{
			try
			{
				FileReader fileReader = new FileReader(moveFile); //Tries to read the information from the file.
	            BufferedReader bufferedReader = new BufferedReader(fileReader); //Creates a buffered Reader
	            while((line = bufferedReader.readLine()) != null) //Loop to read the information in the file
	            {
	            	stats = stats + line +"\n"; //Sets the string stats to equal the information in the lines of the file combined
	            }
	            bufferedReader.close(); //Closes the buffered reader.
			}
			catch (IOException e)
			{
				stats = "A fatal error has occured. Please try again later.";
			}
		}
		else
		{
			stats = "There is no move with this name that exists.";
		}
		return stats;
	}
	/**
	 * Returns 0 when the move file is missing or unreadable, after printing a message.
	 */
	public static int getLevel(String move)
	{
		int res = 0;
		boolean is = true;
		String stats = "";
		File moveFile = new File("Config/Moves/" + move + ".txt"); //Sets the move file to read from.
		String line = null; //Declares a line
		if (moveFile.exists()) //If the move file does exist do...
		{
			try
			{
				FileReader fileReader = new FileReader(moveFile); //Tries to read the information from the file.
	            BufferedReader bufferedReader = new BufferedReader(fileReader); //Creates a buffered Reader
	            while((line = bufferedReader.readLine()) != null) //Loop to read the information in the file
	            {
	            	stats = stats + line +"\n"; //Sets the string stats to equal the information in the lines of the file combined
	            }
	            bufferedReader.close(); //Closes the buffered reader.
			}
			catch (IOException e)
			{
				Run.out("A fatal error has occured. Please try again later. Error: getLevel(java.lang.String move)");
				is = false;
			}
		}
		else
		{
			Run.out("There is no move with this name that exists.");
			is = false;
		}
		if (is)
		{
			// "LevelNeeded: " is 13 characters, and the value ends at the first &.
			res = Integer.parseInt(stats.substring(stats.indexOf("LevelNeeded: ") + 13, stats.indexOf("&")));
		}
		return res;
	}
	/**
	 * Returns an empty string when the move cannot be read.
	 */
	public static String getElement(String move)
	{
		String res = "";
		String stats = "";
		boolean is = true;
		File moveFile = new File("Config/Moves/" + move + ".txt"); //Sets the move file to read from.
		String line = null; //Declares a line
		if (moveFile.exists()) //If the move file does exist do...
		{
			try
			{
				FileReader fileReader = new FileReader(moveFile); //Tries to read the information from the file.
	            BufferedReader bufferedReader = new BufferedReader(fileReader); //Creates a buffered Reader
	            while((line = bufferedReader.readLine()) != null) //Loop to read the information in the file
	            {
	            	stats = stats + line +"\n"; //Sets the string stats to equal the information in the lines of the file combined
	            }
	            bufferedReader.close(); //Closes the buffered reader.
			}
			catch (IOException e)
			{
				Run.out("A fatal error has occured. Please try again later. Error: getElement(java.lang.String move)");
				is = false;
			}
		}
		else
		{
			Run.out("There is no move with this name that exists.");
			is = false;
		}
		if (is)
		{
			res = stats.substring(stats.indexOf("Element: ") + 9, stats.indexOf("!"));
		}
		return res;
	}
	/**
	 * Lists moves usable at this level. The move's element must contain the given one, or element
	 * must be "all". lasereyes is listed for any element once the level is reached.
	 */
	public static String moveSet(int level, String element)
	{
		File folder = new File("Config/Moves/");
		File[] listOfFiles = folder.listFiles();
		// Sized to the whole listing, so slots for directories stay null.
		String[] moves = new String[listOfFiles.length];
		String moveSet = "";
		for (int i = 0; i < listOfFiles.length; i++)
		{
			if (!listOfFiles[i].isDirectory())
			{
				moves[i] = listOfFiles[i].getName(); //Gets the file name of the move.
				String moveWithtxt = moves[i];
				// The name is cut at the first dot, so move names cannot contain dots.
				String moveName = moveWithtxt.substring(0, moveWithtxt.indexOf("."));
				String ms = getMoveStats(moveName);
				String moveElement = ms.substring(ms.indexOf("Element: ") + 9, ms.indexOf("!"));
	     			int moveLevel = Integer.parseInt(ms.substring(ms.indexOf("LevelNeeded: ") + 13, ms.indexOf("&")));
	     			if ((moveElement.contains(element) || element.equals("all")) && level >= moveLevel)
	     			{
	     				moveSet += moveName + "\n";
	     			}
	     			else if (moveName.equals("lasereyes") && level >= moveLevel)
	     			{
	     				moveSet += moveName + "\n";
	     			}
			}
		}
		return moveSet;
	}
	public static int moveSetLevel()
	{
		File folder = new File("Config/Moves/");
		File[] listOfFiles = folder.listFiles();
		String[] moves = new String[listOfFiles.length];
		int levelNeeded = 0;
		for (int i = 0; i < listOfFiles.length; i++)
		{
			if (!listOfFiles[i].isDirectory())
			{
				moves[i] = listOfFiles[i].getName(); //Gets the file name of the move.
				String moveWithtxt = moves[i];
				String moveName = moveWithtxt.substring(0, moveWithtxt.indexOf("."));
				String ms = getMoveStats(moveName);
	     			levelNeeded = Integer.parseInt(ms.substring(ms.indexOf("LevelNeeded: ") + 13, ms.indexOf("&")));
			}
		}
		return 0;
	}
	/**
	 * Counts every non-directory entry in Config/Moves/, whatever its extension.
	 */
	public static int movesNum()
	{
		int moves = 0;
		File folder = new File("Config/Moves/");
		File[] listOfFiles = folder.listFiles();
		for (int i = 0; i < listOfFiles.length; i++)
		{
			if (!listOfFiles[i].isDirectory())
			{
				moves ++;
			}
		}
		return moves;
	}
	/**
	 * Prints each move through Run.out and returns an empty string.
	 */
	public static String arraymoveSet()
	{
		File folder = new File("Config/Moves/");
		File[] listOfFiles = folder.listFiles();
		String[] moves = new String[listOfFiles.length];
		for (int i = 0; i < listOfFiles.length; i++)
		{
			if (!listOfFiles[i].isDirectory())
			{
				moves[i] = listOfFiles[i].getName(); //Gets the file name of the move.
				String moveWithtxt = moves[i];
				String moveName = moveWithtxt.substring(0, moveWithtxt.indexOf("."));
				moves[i] = moveName;
			}
		}
		for (int i = 0; i < moves.length; i++)
		{
			if (isReal(moves[i], "all"))
			{
				String ms = getMoveStats(moves[i]);
				// Shown damage is a quarter of the stored value, by integer division, so 42
				// becomes 10.
				int damage = Integer.parseInt(ms.substring(ms.indexOf("Damage: ") + 8, ms.indexOf("$"))) / 4;
				int accuracy = Integer.parseInt(ms.substring(ms.indexOf("Accuracy: ") + 10, ms.indexOf("%")));
				Run.out(moves[i] + " Damage: " + damage + " Accuracy: " + accuracy + " Level Needed: " + attacks.getLevel(moves[i])+"\n");
			}
		}
		return "";
	}
	public static String randomMove()
	{
		File folder = new File("Config/Moves/");
		// Only files are listed, so every slot in moves gets a name.
		File[] listOfFiles = folder.listFiles(File::isFile);
		String[] moves = new String[listOfFiles.length];
		String move = "";
		for (int i = 0; i < listOfFiles.length; i++)
		{
			if (!listOfFiles[i].isDirectory())
			{
				moves[i] = listOfFiles[i].getName(); //Gets the file name of the move.
				String moveWithtxt = moves[i];
				String moveName = moveWithtxt.substring(0, moveWithtxt.indexOf("."));
				moves[i] = moveName;
			}
		}
		Random rand = new Random();
		// nextInt throws IllegalArgumentException when the folder holds no files.
		int randomMove = rand.nextInt(moves.length);
		move = moves[randomMove];
		return move;
	}
}
