/*
 * Immutable record of one intro page; the pager adapter opens image as an asset path.
 */
package intro;

/**
 * One intro page: the asset file name of its image, its title and its text.
 */
public final class IntroSlide {
    public final String image;
    public final String title;
    public final String content;

    public IntroSlide(String image, String title, String content) {
        this.image = image;
        this.title = title;
        this.content = content;
    }
}
