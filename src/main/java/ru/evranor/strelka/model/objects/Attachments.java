/*
 * One attachment whose name and MIME type default to a JPEG; callers fill the data.
 */
package ru.evranor.strelka.model.objects;

public class Attachments {
    public String name = "subjectImage.jpg";
    public String type = "image/jpg";
    public String data;
}
