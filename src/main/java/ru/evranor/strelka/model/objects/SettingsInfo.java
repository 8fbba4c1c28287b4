/*
 * Groups support email and phone, the oferta string and the password rules.
 */
package ru.evranor.strelka.model.objects;

public class SettingsInfo
{
	public String supportemail;
	public String supportphone;
	public String oferta;
	public PasswordInfo password;
}
