/*
 * Ranks a three-page link graph with PageRanking in this JVM, then serves the same object over RMI
 * on localhost and calls it as a client. A dynamic proxy is the exported object, and it forwards
 * each PageRankingRemote call by reflection to PageRanking's public method with the same name and
 * parameter types.
 */
import allevio.se.pageranking.PageRanking;
import allevio.se.pageranking.PageRankingRemote;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.Arrays;

/**
 * Calls PageRanking locally, then through PageRankingRemote over RMI on localhost.
 */
public class PageRankingExample
{
    public static void main(String[] args) throws Exception
    {
        PageRanking ranking = new PageRanking();
        // Typed as Object so that the varargs call takes it as one input, since a double[][] is
        // itself an Object[] and would otherwise be spread into its rows.
        Object graph = new double[][] {{0, 1, 1}, {0, 0, 1}, {1, 0, 0}};
        System.out.println(Arrays.deepToString(ranking.pageRanking(1, graph)));
        PageRankingRemote server = (PageRankingRemote) Proxy.newProxyInstance(PageRanking.class.getClassLoader(),
            new Class<?>[] {PageRankingRemote.class}, (proxy, method, rhs) ->
            {
                try
                {
                    return PageRanking.class.getMethod(method.getName(), method.getParameterTypes()).invoke(ranking, rhs);
                }
                catch (InvocationTargetException e)
                {
                    // A failure inside PageRanking arrives wrapped in InvocationTargetException,
                    // and only its cause's message is passed on.
                    throw new RemoteException(e.getCause().getMessage());
                }
            });
        // This must be set before exporting, because exported stubs carry this host name for
        // clients to connect to.
        System.setProperty("java.rmi.server.hostname", "localhost");
        Registry registry = LocateRegistry.createRegistry(Registry.REGISTRY_PORT);
        registry.bind("pageranking", UnicastRemoteObject.exportObject(server, 0));
        PageRankingRemote client = (PageRankingRemote) LocateRegistry.getRegistry("localhost").lookup("pageranking");
        System.out.println(Arrays.deepToString(client.pageRanking(1, new double[][] {{0, 1}, {0, 0}}, 0.85)));
        try
        {
            // A 1x2 matrix is not square, so Octave refuses it, and RMI hands the server's
            // RemoteException back wrapped in a ServerException whose message still holds Octave's
            // text.
            client.pageRanking(1, (Object) new double[][] {{0, 1}});
        }
        catch (RemoteException e)
        {
            System.out.println(e.getMessage());
        }
        client.dispose();
        PageRanking.disposeAllInstances();
        UnicastRemoteObject.unexportObject(server, true);
        UnicastRemoteObject.unexportObject(registry, true);
    }
}
