package ssd.mse.client.ui.cli;

/**
 * One entry of a text menu: its description, the key that chooses it and what it runs.
 */
public class MenuItem {
    public MenuItem(String description, String key, CLIThrowingRunnable runnable) {
        this.description = description;
        this.key = key;
        this.runnable = runnable;
    }

    public String description;
    public String key;
    public CLIThrowingRunnable runnable;
}
