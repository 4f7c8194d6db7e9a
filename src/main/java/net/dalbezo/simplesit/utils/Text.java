/*
 * Fixed plugin message texts. format fills %s placeholders through String.format, and toString
 * returns the raw text, so entries without placeholders can be joined to strings directly.
 */
package net.dalbezo.simplesit.utils;

public enum Text {
	PREFIX("[SimpleSit] "),
	PLAYER_COMMAND("Only players can use this command."),
	INVALID_PERMISSION("You do not have permission to do that."),
	CHECK_FOR_UPDATES("Update %s (%s) is out; you run %s."),
	CHECK_FOR_UPDATES_FAIL("Unable to check for updates."),
	CHECK_FOR_UPDATES_FAIL_CONNECT("Update check failed: %s");

	private String text;

	/**
	 * Constructor
	 * @param text
	 */
	Text(String text) {
		this.text = text;
	}

	/**
	 * Example: CHECK_FOR_UPDATES.format("2.1", "Fixes", "1.0") gives "Update 2.1 (Fixes) is out;
	 * you run 1.0.".
	 */
	public String format(Object... values) {
		return String.format(this.text, values);
	}

	@Override
	public String toString() {
		return this.text;
	}

}
