package callbacks;

/**
 * Runs tasks and hands back their results.
 */
public interface TaskRunner {

    /**
     * A unit of work that produces a value.
     */
    interface Task<T> {

        /**
         * Returns the value of this task.
         */
        T call();
    }


    /**
     * Runs the given {@link Task}.
     *
     * @param task the task to execute.
     * @return the value of the task.
     */
    <T> T runTask(Task<T> task);
}
