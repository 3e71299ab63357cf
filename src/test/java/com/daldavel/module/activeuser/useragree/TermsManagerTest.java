/*
 * Checks that getInstance and getTermsManager give the same TermsManager and that its data has
 * three rows, each read by the TERMS_*_IDX column constants. It also checks that isTerms turns
 * false once a row's message is set to null, and that row 3 throws ArrayIndexOutOfBoundsException
 * rather than returning false.
 */
package com.daldavel.module.activeuser.useragree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TermsManagerTest {

	@Test
	public void termsRowsThroughTheSingleton() {
		TermsManager terms = TermsManager.getInstance();
		assertSame(terms, TermsManager.getTermsManager());
		String[][] data = terms.getData();
		assertEquals(3, data.length);
		assertEquals("SMS 수신 동의", data[TermsManager.TERMS_SMS][TermsManager.TERMS_TITLE_IDX]);
		assertTrue(data[TermsManager.TERMS_PRIVACY][TermsManager.TERMS_MESSAGE_IDX].startsWith("주식회사"));
	}

	@Test
	public void isTermsChecksBothEntriesOfARow() {
		TermsManager terms = new TermsManager();
		assertTrue(terms.isTerms(TermsManager.TERMS_GAME_CONDITIONS));
		// getData hands out the live array, so writing null into it changes what isTerms sees
		// next.
		terms.getData()[TermsManager.TERMS_GAME_CONDITIONS][TermsManager.TERMS_MESSAGE_IDX] = null;
		assertFalse(terms.isTerms(TermsManager.TERMS_GAME_CONDITIONS));
		assertTrue(terms.isTerms(TermsManager.TERMS_SMS));
		try {
			terms.isTerms(3);
			throw new AssertionError("row 3 was accepted");
		} catch (ArrayIndexOutOfBoundsException expected) {
		}
	}
}
