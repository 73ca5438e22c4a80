/*
 * Binds a UrlOpener to an ActionListener that is passed along when a share URL opens.
 */
package unnamed;

class ShareOpenCallback implements ActionListener {
    ShareOpenCallback(UrlOpener opener) {
        this.opener = opener;
    }

    final UrlOpener opener;

}
