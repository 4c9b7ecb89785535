package allevio.se.pageranking;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

public interface PageRankingRemote extends Poolable {

/**
 * Remote form of pageRanking. Errors are declared as RemoteException, not MWException.
 */
public Object[] pageRanking(int nargout, Object... rhs) throws RemoteException;


    /**
     * Frees native resources associated with this remote object
     */
    public void dispose() throws RemoteException;
}
