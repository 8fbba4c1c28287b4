/*
 * Password rule values: minimum and maximum length plus digits, lowercase, uppercase and special,
 * all as ints.
 */
package ru.evranor.strelka.model.objects;

public class PasswordInfo
{
	public int	minlength;
    public int	maxlength;
    public int	digits;
    public int	lowercase;
    public int	uppercase;
    public int	special;
}
