/*
 * Abstract task owned by a Coordinator, with mutable state and a done flag starting false;
 * subclasses implement execute and cancel.
 */
package app.runtime;

public abstract class AbstractTask {
   public final Coordinator owner;
   public Object state;
   public boolean done;

   public AbstractTask(Coordinator owner, Boolean state) {
      this.owner = owner;
      this.state = state;
      this.done = false;
   }

   public abstract void execute();

   public abstract void cancel();
}
