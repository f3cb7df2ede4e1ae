/*
 * Tests the command handling end to end: each test puts a command in the shared text field, runs
 * the action handler and checks the text area and the dragon files in Dragons/. Dragon files can
 * also be written directly, in the same marker-ended layout that leveling.expAfterFight writes, so
 * a test can start a dragon at any level. All tests share the Dragons folder and the static window
 * fields, and every name a test saves under is listed in names so its file is deleted after each
 * test.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**Types each command into the window as a player would, with the shipped Config/ folder.
 *
 */
public class RunTest {

	/**
	 * A new test name must be added here, or its file stays in Dragons/ and a later create command
	 * for that name reports it as taken.
	 */
	static final String[] names = {"sparky", "nobody", "blaze", "goliath", "gone", "champ", "listed", "ruby", "climber", "rookie"};

	@BeforeAll
	static void makeDragonsFolder() {
		// The folder must exist before saveDragon or any command writes a dragon file into it.
		new File("Dragons").mkdirs();
	}

	@AfterEach
	void deleteDragons() {
		for (String name : names) {
			// Called for every listed name after every test, including names that test never
			// created.
			Dragon.deleteDragon(name);
		}
	}

	/**
	 * The handler is given null as its event and takes the command from the text field; tests only
	 * check the returned text with contains.
	 */
	static String send(String command) {
		Run run = new Run();
		Run.textField.setText(command);
		run.actionPerformed(null);
		return Run.textArea.getText();
	}

	static String read(String name) throws IOException {
		return Files.readString(Path.of("Dragons", name + ".txt"));
	}

	/**
	 * Writes laser eyes off, boss 1 and prestige 1, so a test can start at any exp and level
	 * without fighting.
	 */
	static void saveDragon(String name, String element, int exp, int level) throws IOException {
		Files.writeString(Path.of("Dragons", name + ".txt"), "Name: " + name + "#\nElement: " + element + "!\nExp: " + exp
				+ "$\nLevel: " + level + "%\nhasLaserEyes: false^\nonBoss: 1&\nPrestige: 1@\n");
	}

	@Test
	void createDragonSavesANewDragonOnly() throws IOException {
		assertTrue(send("create dragon n:sparky# e:fire!").contains("Your dragon has been created!"));
		assertEquals("Name: sparky#\nElement: fire!\nExp: 0$\nLevel: 1%\nhasLaserEyes: false^\nonBoss: 1&\nPrestige: 1@\n", read("sparky"));
		assertTrue(send("create dragon n:sparky# e:air!").contains("there is already a dragon with this name"));
		assertTrue(send("create dragon n:nobody# e:plasma!").contains("Invalid element."));
		assertFalse(new File("Dragons/nobody.txt").exists());
	}

	@Test
	void helpListsTheCommands() {
		assertTrue(send("help").contains("dragon info n:<name># - Displays dragon information\npinfo"));
	}

	@Test
	void fightGivesExp() throws IOException {
		send("create dragon n:blaze# e:water!");
		String result = send("fight n:blaze# a:splash*");
		assertTrue(result.contains("You won!") || result.contains("You lost."));
		// The gain is read from the output and must equal the saved Exp while the level stays 1,
		// so the gain must be under the 100 that level 1 needs.
		Matcher gained = Pattern.compile("\n(\\d+) exp gained\n").matcher(result);
		assertTrue(gained.find());
		assertTrue(read("blaze").contains("Exp: " + gained.group(1) + "$\nLevel: 1%"));
	}

	@Test
	void wonBossFightMovesOnToTheNextBoss() throws IOException {
		// Starting at level 2999, the boss fight is expected to be won; onBoss moves from 1 to 2
		// and the level is unchanged.
		saveDragon("goliath", "earth", 0, 2999);
		String result = send("boss n:goliath# a:pebble*");
		assertTrue(result.contains("Ashfang (Boss): 200"));
		assertTrue(result.contains("You won! Good job!"));
		assertTrue(read("goliath").contains("Level: 2999%\nhasLaserEyes: false^\nonBoss: 2&"));
	}

	@Test
	void deleteDragonRemovesItsFile() {
		send("create dragon n:gone# e:air!");
		assertTrue(send("delete dragon n:gone#").contains("Dragon deleted."));
		assertFalse(new File("Dragons/gone.txt").exists());
		assertTrue(send("delete dragon n:gone#").contains("There is no dragon that exists with this name."));
	}

	@Test
	void tutorialShowsTheSteps() {
		assertTrue(send("tutorial").contains("Step 1. Create a dragon\n"));
	}

	@Test
	void binfoListsTwentyBosses() {
		String result = send("binfo");
		// A limit of -1 keeps trailing empty pieces, so the piece count minus one is the count of
		// "Boss Name: ", 21 pieces for 20 bosses.
		assertEquals(20, result.split("Boss Name: ", -1).length - 1);
		assertTrue(result.contains("Boss Name: Ashfang Boss Level: 1 Boss Move: bite Move Damage: 20 Move Accuracy: 80\n"));
	}

	@Test
	void dragonPrestigeOnlyAtLevel3000() throws IOException {
		saveDragon("champ", "air", 0, 2999);
		assertTrue(send("dragon prestige n:champ#").contains("You cannot prestige yet."));
		assertTrue(read("champ").contains("Level: 2999%"));
		// Rewrites the same file at level 3000; prestige resets exp to 0 and level to 1 and raises
		// prestige from 1 to 2.
		saveDragon("champ", "air", 0, 3000);
		assertTrue(send("dragon prestige n:champ#").contains("Your dragon has been prestiged to 2!"));
		assertEquals("Name: champ#\nElement: air!\nExp: 0$\nLevel: 1%\nhasLaserEyes: false^\nonBoss: 1&\nPrestige: 2@\n", read("champ"));
		assertTrue(send("dragon prestige n:nobody#").contains("There is no dragon that exists with this name."));
		assertFalse(new File("Dragons/nobody.txt").exists());
	}

	@Test
	void dragonsListsTheSavedDragons() {
		send("create dragon n:listed# e:earth!");
		String result = send("dragons");
		assertTrue(result.contains("Dragons:\n"));
		assertTrue(result.contains("\nlisted\n"));
	}

	@Test
	void minfoListsEveryMove() {
		String result = send("minfo");
		for (String move : new File("Config/Moves").list()) {
			assertTrue(result.contains("\n" + move.replace(".txt", "\n")), move);
		}
	}

	@Test
	void einfoListsEveryElement() {
		String result = send("einfo");
		for (String element : new String[] {"air", "fire", "water", "earth"}) {
			assertTrue(result.contains("\n" + element + "\n"), element);
		}
		Set<String> drawn = new HashSet<>();
		// The draws are random, so this only expects 200 of them to cover all four elements.
		for (int i = 0; i < 200; i++) {
			drawn.add(elements.randomElement());
		}
		assertEquals(Set.of("air", "fire", "water", "earth"), drawn);
	}

	@Test
	void dragonInfoShowsTheStats() {
		send("create dragon n:ruby# e:fire!");
		assertTrue(send("dragon info n:ruby#").contains("Element: fire\nLevel: 1\nPrestige: 1\nExp: 0\n"
				+ "Exp To Next Level: 100\nonBoss: 1\nMoves: \nember\n\n"));
		assertTrue(send("dragon info n:nobody#").contains("There is no dragon that exists with this name."));
	}

	@Test
	void pinfoAndHinfoShowTheDefaults() {
		assertTrue(send("pinfo").contains("Max Prestige: 25\n"));
		assertTrue(send("hinfo").contains("Health Multiplier: 25\n"));
	}

	@Test
	void unknownCommandIsRefused() {
		assertTrue(send("dance").contains("Invalid command sent."));
	}

	@Test
	void levelingRaisesLevelsByTheExpRuleAndKeepsTheRest() throws IOException {
		saveDragon("climber", "fire", 90, 1);
		// Turns laser eyes on in the file, so the final full-file check shows they are kept from
		// the file and not lost on save.
		Files.writeString(Path.of("Dragons", "climber.txt"), read("climber").replace("false^", "true^"));
		// Loss at level 1 with no hits: 0*10 + 1*10 = 10 gained, exp 90+10 = 100, expNeeded(1,100)
		// = 0, so exp goes to 0 and level to 2.
		assertEquals(10, leveling.expAfterFight(false, "climber", 90, 1, 0, "ember", "fire", 1, 1));
		assertTrue(read("climber").contains("Exp: 0$\nLevel: 2%"));
		assertEquals(200, leveling.expNeeded(2, 0));
		// Win at level 1 with 26 hits: 260 + 50 = 310; 310-100 leaves 210 at level 2, 210-200
		// leaves 10 at level 3, and expNeeded(3,10) = 290 stops the loop.
		assertEquals(310, leveling.expAfterFight(true, "climber", 0, 1, 26, "ember", "fire", 3, 2));
		assertEquals("Name: climber#\nElement: fire!\nExp: 10$\nLevel: 3%\nhasLaserEyes: true^\nonBoss: 3&\nPrestige: 2@\n", read("climber"));
		assertEquals(290, leveling.expNeeded(3, 10));
	}

	@Test
	void cpuOnlyUsesMovesOfItsLevel() {
		new Run();
		for (int i = 0; i < 200; i++) {
			// Every move drawn for an air CPU at level 1 must itself be a level 1 move.
			assertEquals(1, attacks.getLevel(cpuGen.getMove("air", 1)));
		}
		Set<String> drawn = new HashSet<>();
		for (int i = 0; i < 500; i++) {
			// 500 draws, each with .txt added, must cover exactly the file names in Config/Moves.
			drawn.add(attacks.randomMove() + ".txt");
		}
		assertEquals(Set.of(new File("Config/Moves").list()), drawn);
	}

	@Test
	void fightRefusesMovesTheDragonCannotUse() throws IOException {
		assertTrue(send("fight n:nobody# a:gust*").contains("You have tried to use a dragon that just doesn't exist."));
		send("create dragon n:rookie# e:air!");
		assertTrue(send("fight n:rookie# a:ember*").contains("This is not a valid move in the move list."));
		assertTrue(send("fight n:rookie# a:tornado*").contains("You are not yet able to use this move"));
		// None of the refused fights changed the saved exp or level.
		assertTrue(read("rookie").contains("Exp: 0$\nLevel: 1%"));
	}
}
