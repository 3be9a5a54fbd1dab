/*
 * Runnable that holds a Facade reference; its run does nothing.
 */
package unnamed;

import com.h.a.z.u.Facade;

public class NoOpFacadeTask implements Runnable {
	
	final Facade facade;
	
	public NoOpFacadeTask(Facade facade){
		this.facade = facade;
	}
	
	@Override
	public void run()
	{
		
	}
}
