/*
 * Immutable value for one intro slide, holding a title, a description and an image id, with
 * equality over all three fields.
 */
package app.flights.ui;

import hashing.HashHelper;
import support.ObjectHasher;

public final class IntroSlideModel {
    public final String title;
    public final String description;
    public final int imageId;

    public IntroSlideModel(String title, String description, int imageId) {
        this.title = title;
        this.description = description;
        this.imageId = imageId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntroSlideModel)) {
            return false;
        }
        IntroSlideModel introSlideModel = (IntroSlideModel) obj;
        String str = introSlideModel.title;
        String str2 = this.title;
        // Compares through this object's own fields, so a null title or description here throws
        // NullPointerException instead of returning false.
        if (!str2.equals(str)) {
            return false;
        }
        if (!this.description.equals(introSlideModel.description)) {
            return false;
        }
        // The image id is compared last, and only after both strings have matched.
        return this.imageId == introSlideModel.imageId;
    }

    @Override
    public final int hashCode() {
        // Hashes the same three fields that equals compares, so equal slides always share a hash.
        // Integer.hashCode returns the value itself; for example, an imageId of 7 adds 7. A null
        // title or description throws here.
        return Integer.hashCode(this.imageId) + HashHelper.combine(this.title.hashCode() * 31, 31, this.description);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("IntroSlidesModel(Title=");
        sb.append(this.title);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", imageId=");
        // The builder already ends with "imageId=", and the helper finishes the text from the int
        // and the closing parenthesis.
        return ObjectHasher.appendInt(this.imageId, ")", sb);
    }
}
