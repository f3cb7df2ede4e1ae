/*
 * Reads single integer settings from text files in Config/Other. Each method joins the file's
 * lines, then parses the text between a label and an end marker. A missing file gives 25, and a
 * read error gives 0.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**This is what will get any configuration and makes it easier for coders to use
 * these sometimes important configurations.
 *
 */
public class getters {

	public static int getMaxPrestige() {
		String stats = "";
		int maxPrestige = 0;
		File configFile = new File("Config/Other/maxprestige.txt");
		String line = null;
		if (configFile.exists()) {
			try {
				FileReader fileReader = new FileReader(configFile);
				BufferedReader bufferedReader = new BufferedReader(fileReader);
				while ((line = bufferedReader.readLine()) != null) {
					stats = stats + line + "\n";
				}
				bufferedReader.close();
				// For a line "max: 30(" this parses "30", so the number must be followed directly
				// by "(".
				maxPrestige = Integer.parseInt(stats.substring(stats.indexOf("max: ") + 5, stats.indexOf("(")));
			} catch (IOException e) {
				maxPrestige = 0;
			}
		} else {
			maxPrestige = 25;
		}
		return maxPrestige;
	}

	public static int getHealthMulti() {
		String stats = "";
		int healthMulti = 0;
		File configFile = new File("Config/Other/healthmultiplier.txt");
		String line = null;
		if (configFile.exists()) {
			try {
				FileReader fileReader = new FileReader(configFile);
				BufferedReader bufferedReader = new BufferedReader(fileReader);
				while ((line = bufferedReader.readLine()) != null) {
					stats = stats + line + "\n";
				}
				bufferedReader.close();
				// The file is read again on every call; both fight classes multiply the result by
				// level and prestige to get a dragon's starting HP.
				healthMulti = Integer.parseInt(stats.substring(stats.indexOf("multi: ") + 7, stats.indexOf("*")));
			} catch (IOException e) {
				healthMulti = 0;
			}
		} else {
			healthMulti = 25;
		}
		return healthMulti;
	}

	public static int getFontSize() {
		String stats = "";
		int fontSize = 0;
		File configFile = new File("Config/Other/fontsize.txt");
		String line = null;
		if (configFile.exists()) {
			try {
				FileReader fileReader = new FileReader(configFile);
				BufferedReader bufferedReader = new BufferedReader(fileReader);
				while ((line = bufferedReader.readLine()) != null) {
					stats = stats + line + "\n";
				}
				bufferedReader.close();
				// Here the label is "size: " and the number must be followed directly by ")".
				fontSize = Integer.parseInt(stats.substring(stats.indexOf("size: ") + 6, stats.indexOf(")")));
			} catch (IOException e) {
				fontSize = 0;
			}
		} else {
			fontSize = 25;
		}
		return fontSize;
	}
}
