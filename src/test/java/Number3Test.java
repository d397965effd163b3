/*
 * Runs the Number3 MIDlet in a headless emulator that is started once before all tests. Commands
 * are triggered by calling commandAction directly with the MIDlet's Command fields, which are read
 * by reflection. The tests share the static midlet reference and the MIDlet's static form, so they
 * run in name order, and Exit comes last because it ends the MIDlet. waitFor polls the Display
 * until the expected screen is current.
 */
import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.Hashtable;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

// The MIDlet is started once, by the host, as a phone starts it; Exit runs last.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class Number3Test {

	static Number3 midlet;

	@BeforeClass
	public static void start() throws Exception {
		// The emulator may return before Number3 becomes the current MIDlet, so the loop below
		// polls for it.
		Headless.main(new String[] {"--usesystemclassloader", "Number3"});
		// Polls at most 100 times, 50 ms apart (about five seconds); if Number3 never appears,
		// midlet is null and the later calls fail.
		for (int i = 0; i < 100 && !(MIDletBridge.getCurrentMIDlet() instanceof Number3); i++)
			Thread.sleep(50);
		midlet = (Number3) MIDletBridge.getCurrentMIDlet();
		waitFor(Number3.myForm);
	}

	/**
	 * Asserts identity rather than equality, so another instance of a similar screen fails the
	 * check.
	 */
	static void waitFor(Displayable screen) throws InterruptedException {
		for (int i = 0; i < 100 && Display.getDisplay(midlet).getCurrent() != screen; i++)
			Thread.sleep(50);
		assertSame(screen, Display.getDisplay(midlet).getCurrent());
	}

	/**
	 * getDeclaredField throws NoSuchFieldException if the field name is misspelled; setAccessible
	 * makes private fields readable.
	 */
	static void press(String commandField, Displayable on) throws Exception {
		Field f = Number3.class.getDeclaredField(commandField);
		f.setAccessible(true);
		midlet.commandAction((Command) f.get(midlet), on);
	}

	/**
	 * Item 0 must be a StringItem; while a picture is shown, this cast throws ClassCastException.
	 */
	static String shownText(Form form) {
		return ((StringItem) form.get(0)).getText();
	}

	@Test
	public void test1StartShowsFirstTextAndResumeKeepsIt() throws Exception {
		Form reading = Number3.myForm;
		assertTrue(shownText(reading).startsWith("Each of the numbers 1 through 9"));

		// Pausing and then starting again must reuse the same form and must not reset the text.
		MIDletBridge.getMIDletAccess(midlet).pauseApp();
		MIDletBridge.getMIDletAccess(midlet).startApp();
		assertSame(reading, Number3.myForm);
		assertTrue(shownText(reading).startsWith("Each of the numbers 1 through 9"));
	}

	@Test
	public void test2NextShowsTextThenPictureAndWraps() throws Exception {
		press("cmd_ReadNext", Number3.myForm);
		assertTrue(shownText(Number3.myForm).startsWith("unique union"));
		press("cmd_ReadNext", Number3.myForm);
		assertNotNull(((ImageItem) Number3.myForm.get(0)).getImage());
		press("cmd_ReadNext", Number3.myForm);
		assertTrue(shownText(Number3.myForm).startsWith("The number 3 is like a gifted teenager"));

		// Putting counter on the last index makes the next press wrap it to 0; for example, a
		// length of 10 gives 9, then 0.
		midlet.counter = Number3.displaySequence.length - 1;
		press("cmd_ReadNext", Number3.myForm);
		assertEquals(0, midlet.counter);
		assertTrue(Number3.myForm.get(0) instanceof StringItem);
	}

	/**
	 * About and Help share frm_About, so only the title and the text tell them apart.
	 */
	static void opensFormAndCloses(String commandField, String title, String text) throws Exception {
		press(commandField, Number3.myForm);
		waitFor(midlet.frm_About);
		assertEquals(title, midlet.frm_About.getTitle());
		assertEquals(text, shownText(midlet.frm_About));
		press("exit_About", midlet.frm_About);
		waitFor(Number3.myForm);
	}

	@Test
	public void test3AboutAndHelpOpenTheirFormsAndClose() throws Exception {
		opensFormAndCloses("cmd_About", "About", midlet.str_About);
		opensFormAndCloses("cmd_Help", "Help", midlet.str_Help);
	}

	@Test
	public void test4MoreShowsMenuWhoseChoiceOpensHelpAndBackReturns() throws Exception {
		press("moreCommand", Number3.myForm);
		waitFor(midlet.menu);
		// Index 1 of the menu is expected to open Help, which the title check confirms.
		midlet.menu.setSelectedIndex(1, true);
		midlet.commandAction(List.SELECT_COMMAND, midlet.menu);
		waitFor(midlet.frm_About);
		assertEquals("Help", midlet.frm_About.getTitle());

		press("moreCommand", Number3.myForm);
		waitFor(midlet.menu);
		press("cmd_back", midlet.menu);
		waitFor(Number3.myForm);
	}

	@Test
	public void test5ExitEndsTheMidletOnce() throws Exception {
		press("exitCommand", Number3.myForm);
		for (int i = 0; i < 100 && MIDletBridge.getCurrentMIDlet() == midlet; i++)
			Thread.sleep(50);
		assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());

		// A second Exit after the MIDlet has ended must leave configHashTable as the very same
		// object.
		Hashtable endConfig = Number3.configHashTable;
		press("exitCommand", Number3.myForm);
		assertSame(endConfig, Number3.configHashTable);
	}
}
