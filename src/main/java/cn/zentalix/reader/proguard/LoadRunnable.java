/*
 * Defers a ReaderController.load call for a path fixed at construction, so the load runs whenever
 * this Runnable is executed.
 */
package cn.zentalix.reader.proguard;

class LoadRunnable implements Runnable {
    final ReaderController owner;
    final String path;

    LoadRunnable(ReaderController paramReaderController, String paramString) {
        this.owner = paramReaderController;
        this.path = paramString;
    }

    public void run() {
        this.owner.load(this.path);
    }
}
