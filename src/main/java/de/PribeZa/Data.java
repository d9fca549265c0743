/*
 * Default chat messages, replaced on enable from messages.conf.
 */
package de.PribeZa;

public class Data {

	public String AGBJoinMessage = "§7Please Accept out AGB by Clicking §athis §7Message.";
	public String AGBAcceptMessage = "§aThanks for acception our AGB.";
	
}
