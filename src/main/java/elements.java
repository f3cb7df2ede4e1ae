/*
 * Lists the element names taken from the file names in Config/Elements, cutting each name at its
 * first "." so that "fire.txt" becomes "fire". The names can be returned as an array, as one
 * newline-separated string, or as a single randomly chosen name.
 */
import java.io.File;
import java.util.Random;

/**This is what will go and get any element file that is in the Config/Elements/
 * folder
 *
 */
public class elements {

	public static String[] getValidElements() {
		File folder = new File("Config/Elements");
		File[] listOfFiles = folder.listFiles();
		// The array is sized to every entry in the folder, so each subfolder leaves a null slot at
		// its index.
		String[] Elements = new String[listOfFiles.length];
		for (int i = 0; i < listOfFiles.length; i++) {
			if (listOfFiles[i].isDirectory()) {
			} else {
				Elements[i] = listOfFiles[i].getName();
				String elementWithtxt = Elements[i];
				String elementName = elementWithtxt.substring(0,
						elementWithtxt.indexOf("."));
				Elements[i] = elementName;
			}
		}
		return Elements;
	}

	public static String getElements() {
		String resEl = "";
		File folder = new File("Config/Elements/");
		File[] listOfFiles = folder.listFiles();
		String[] elements = new String[listOfFiles.length];
		for (int i = 0; i < listOfFiles.length; i++) {
			if (listOfFiles[i].isDirectory()) {
			} else {
				elements[i] = listOfFiles[i].getName();
				String elementWithtxt = elements[i];
				String elementName = elementWithtxt.substring(0,
						elementWithtxt.indexOf("."));
				elements[i] = elementName;
				resEl = resEl + elementName + "\n";
			}
		}
		return resEl;
	}
	
	public static String randomElement() {
		File folder = new File("Config/Elements");
		// Only files are listed here, so the array has no null slots; nextInt needs a positive
		// bound, so the folder must hold at least one file.
		File[] listOfFiles = folder.listFiles(File::isFile);
		String[] Elements = new String[listOfFiles.length];
		String element = "";
		for (int i = 0; i < listOfFiles.length; i++) {
			if (listOfFiles[i].isDirectory()) {
			} else {
				Elements[i] = listOfFiles[i].getName();
				String elementWithtxt = Elements[i];
				String elementName = elementWithtxt.substring(0, elementWithtxt.indexOf("."));
				Elements[i] = elementName;
			}
		}
		Random rand = new Random();
		int randomElement = rand.nextInt(Elements.length);
		element = Elements[randomElement];
		return element;
	}

}
